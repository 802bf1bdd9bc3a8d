/*
 * Named view that toString renders as "name AS query". The query is either given as text or built
 * once in the constructor by SqlWrapper's select or join. Only those two building constructors
 * keep the column list, which supportBoolean scans for a BOOLEAN type.
 */
package com.britelio.sqlwrapper;

import static com.britelio.sqlwrapper.SqlWrapper.*;

public class View implements SelectableFrom {
	private final String name;
	private final String selectQuery;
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
		// The text-query constructor stores no columns, so the view then reports no boolean
		// support.
		if (columns == null)
			return false;
		for (Column c: columns) {
			if (c.getType().equals(Type.BOOLEAN))
				return true;
		}
		return false;
	}
	
	public View(String name, String selectQuery) {
		this.name = name;
		this.selectQuery = selectQuery;
		this.columns = null;
	}

	public View(String name, Column[] whats, SelectableFrom[] tables, Column[] whereColumns, String[] whereValues) {
		this.name = name;
		this.columns = whats;
		this.selectQuery = select(whats, tables, whereColumns, whereValues);
	}

	public View(String name, Column[] whats, SelectableFrom[] tables, SelectableFrom[] whereTables, Column[] whereColumns, SelectableFrom[] whereTables2, Column[] whereColumns2) {
		this.name = name;
		this.columns = whats;
		this.selectQuery = join(whats, tables, whereTables, whereColumns, whereTables2, whereColumns2);
	}

	@Override
	public String toString() {
		return name + " AS " + selectQuery;
	}

}
