/*
 * Column subtype used as a foreign-key target; every constructor forwards to a plain Column
 * overload, leaving no reference, CHECK or length.
 */
package com.britelio.sqlwrapper;

import static com.britelio.sqlwrapper.SqlWrapper.*;

public class ReferencedColumn extends Column {

	public ReferencedColumn(String name, Type type) {
		super(name, type);
	}

	public ReferencedColumn(String name, Type type, int def) {
		// The Object cast selects Column(String, Type, Object) instead of the (String, Type, int
		// length) overload, so the int becomes the default value.
		super(name, type, (Object) def);
	}

	public ReferencedColumn(String name) {
		super(name);
	}

	public ReferencedColumn(boolean unique, String name, Type type, boolean notNull) {
		super(unique, name, type, notNull);
	}

	public ReferencedColumn(Column column) {
		// Copies only name and type; the given column's default, UNIQUE and NOT NULL are dropped.
		super(column.getName(), column.getType());
	}

}
