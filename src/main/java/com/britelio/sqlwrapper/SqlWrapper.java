package com.britelio.sqlwrapper;

import java.util.Arrays;

/**
 * The SQL types and conditions that columns use, and the static helpers that build the text of
 * CHECK clauses and SELECT queries.
 */
public class SqlWrapper {
	public enum Type {
		INT, SMALLINT, BOOLEAN, CHAR, VARCHAR, TEXT
	}

	public enum Condition {
		AND, OR
	}

	public static final Type TEXT = Type.TEXT;
	public static final Type CHAR = Type.CHAR;
	public static final Type VARCHAR = Type.VARCHAR;

	/**
	 * Text types get the value in double quotes, as Column quotes a text default; other types get
	 * it as it is.
	 */
	private static String quote(Type type, String value) {
		return type == TEXT || type == CHAR || type == VARCHAR ? '"' + value + '"' : value;
	}

	/**
	 * Clause i is the name, operators[i], then the value; conditions[i] joins clause i to clause
	 * i + 1. A null table gives bare names; otherwise each name is qualified, e.g. "users.id".
	 */
	public static String joinWhereClauses(Table table, String[] colNames, Type[] colTypes, String[] values, char[] operators, Condition[] conditions) {
		String clauses = "";
		for (int i = 0; i < colNames.length; i++) {
			if (i > 0)
				clauses += " " + conditions[i - 1] + " ";
			clauses += (table == null ? colNames[i] : table.getName() + '.' + colNames[i]) + operators[i] + quote(colTypes[i], values[i]);
		}
		return clauses;
	}

	/**
	 * Every clause uses '='; they are joined by AND when and is true, by OR when it is false.
	 */
	public static String joinWhereClauses(String[] colNames, Type[] colTypes, String[] values, boolean and) {
		char[] operators = new char[values.length];
		Condition[] conditions = new Condition[values.length];
		Arrays.fill(operators, '=');
		Arrays.fill(conditions, and ? Condition.AND : Condition.OR);
		return joinWhereClauses(null, colNames, colTypes, values, operators, conditions);
	}

	public static String joinWhereClauses(String[] colNames, Type[] colTypes, char[] values, boolean and) {
		String[] strings = new String[values.length];
		for (int i = 0; i < values.length; i++)
			strings[i] = String.valueOf(values[i]);
		return joinWhereClauses(colNames, colTypes, strings, and);
	}

	public static String joinWhereClauses(String[] colNames, Type[] colTypes, int[] values, boolean and) {
		String[] strings = new String[values.length];
		for (int i = 0; i < values.length; i++)
			strings[i] = String.valueOf(values[i]);
		return joinWhereClauses(colNames, colTypes, strings, and);
	}

	/**
	 * Each where clause is column=value, quoted by the column's type and joined by AND; with no
	 * where columns there is no WHERE.
	 */
	public static String select(Column[] whats, SelectableFrom[] tables, Column[] whereColumns, String[] whereValues) {
		String[] names = new String[whereColumns.length];
		Type[] types = new Type[whereColumns.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = whereColumns[i].getName();
			types[i] = whereColumns[i].getType();
		}
		return selectFrom(whats, tables, joinWhereClauses(names, types, whereValues, true));
	}

	/**
	 * Pair i is whereTables[i].whereColumns[i]=whereTables2[i].whereColumns2[i]; the pairs are
	 * joined by AND.
	 */
	public static String join(Column[] whats, SelectableFrom[] tables, SelectableFrom[] whereTables, Column[] whereColumns, SelectableFrom[] whereTables2, Column[] whereColumns2) {
		String where = "";
		for (int i = 0; i < whereColumns.length; i++)
			where += (i > 0 ? " AND " : "") + whereTables[i].getName() + '.' + whereColumns[i].getName()
					+ '=' + whereTables2[i].getName() + '.' + whereColumns2[i].getName();
		return selectFrom(whats, tables, where);
	}

	private static String selectFrom(Column[] whats, SelectableFrom[] tables, String where) {
		String query = "SELECT ";
		for (int i = 0; i < whats.length; i++)
			query += (i > 0 ? ", " : "") + whats[i].getName();
		query += " FROM ";
		for (int i = 0; i < tables.length; i++)
			query += (i > 0 ? ", " : "") + tables[i].getName();
		return where.isEmpty() ? query : query + " WHERE " + where;
	}
}
