package com.britelio.sqlwrapper;

import static com.britelio.sqlwrapper.SqlWrapper.*;

/**
 * A named table of columns; toString() renders "name(column, ...)", so "CREATE TABLE " + table is
 * the statement.
 */
public class Table implements SelectableFrom {
	private final String name;
	private final Column[] columns;

	@Override
	public String getName() {
		return name;
	}
	@Override
	public Column[] getColumns() {
		return columns;
	}
	@Override
	public boolean supportBoolean() {
		for (Column c: columns) {
			if (c.getType().equals(Type.BOOLEAN))
				return true;
		}
		return false;
	}

	public Table(String name, Column[] columns) {
		this.name = name;
		this.columns = columns;
	}

	/**
	 * The id column is the first column.
	 */
	public ReferencedColumn getIdColumn() {
		return new ReferencedColumn(columns[0]);
	}

	@Override
	public String toString() {
		String definition = name + '(';
		for (int i = 0; i < columns.length; i++)
			definition += (i > 0 ? ", " : "") + columns[i];
		return definition + ')';
	}
}
