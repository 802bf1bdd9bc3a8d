/*
 * Source a query can read from: its name, columns and boolean-support flag.
 */
package com.britelio.sqlwrapper;

public interface SelectableFrom {
	String getName();
	Column[] getColumns();
	boolean supportBoolean();
}
