/*
 * Describes one table column and renders it, through toString, as an SQL column definition: name,
 * type, optional length, DEFAULT, UNIQUE, NOT NULL, REFERENCES and CHECK, always in that order.
 * All fields are final and every constructor assigns each one, directly or by delegation, so the
 * overloads differ mainly in which optional parts they fill. Foreign-key constructors take the
 * type and usually the default from the referenced column. The CHECK text is built once at
 * construction, either by plain string concatenation or by SqlWrapper's joinWhereClauses.
 */
package com.britelio.sqlwrapper;

import static com.britelio.sqlwrapper.SqlWrapper.*;

public class Column {
	private final String name;
	private final Type type;
	/**
	 * Zero means no length suffix; any other value renders as "(n)" right after the type.
	 */
	protected final int typeLength;
	/**
	 * Null means no DEFAULT clause; getDefString quotes it for TEXT, CHAR and VARCHAR.
	 */
	private final Object def; // default value
	/**
	 * Read by getReference only when refField is non-null, so it must be set whenever refField is.
	 */
	private final Table refTable; // reference table for foreign key
	final ReferencedColumn refField; // reference field for foreign key
	private final boolean unique;
	private final boolean notNull;
	/**
	 * Body placed inside CHECK(...); null omits the CHECK clause.
	 */
	private final String condition;

	public String getName() {
		return name;
	}

	/**
	 * With a table named "users" and this column "id" the result is "users.id"; a null table gives
	 * the bare name.
	 */
	public String getName(Table table) {
		return table == null ? getName() : table.getName() + "." + name;
	}

	public Type getType() {
		return type;
	}

	Object getDef() {
		return def;
	}

	protected Table getRefTable() {
		return refTable;
	}

	protected ReferencedColumn getRefField() {
		return refField;
	}

	public Column(boolean unique, String name, Type type) {
		this.name = name;
		this.type = type;
		def = null;
		refTable = null;
		refField = null;
		this.unique = unique;
		typeLength = 0;
		notNull = false;
		condition = null;
	}

	/**
	 * A name-only column defaults to type INT.
	 */
	public Column(String name) {
		this.name = name;
		type = Type.INT;
		def = null;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = 0;
		notNull = false;
		condition = null;
	}

	public Column(String name, Type type, boolean def) {
		this.name = name;
		this.type = type;
		// SMALLINT stores the flag as 1 or 0, giving " DEFAULT 1"; other types keep the Boolean
		// and render " DEFAULT true".
		if (type.equals(Type.SMALLINT))
			this.def = def ? 1 : 0;
		else
			this.def = def;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = 0;
		notNull = false;
		condition = null;
	}

	public Column(String name, Type type, boolean def, boolean notNull) {
		this.name = name;
		this.type = type;
		if (type.equals(Type.SMALLINT))
			this.def = def ? 1 : 0;
		else
			this.def = def;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = 0;
		this.notNull = notNull;
		condition = null;
	}

	public Column(String name, int length, Type type, Object def) {
		this.name = name;
		this.type = type;
		this.def = def;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = length;
		notNull = false;
		condition= null;
	}

	public Column(String name, int length, Type type, Object def, boolean notNull) {
		this.name = name;
		this.type = type;
		this.def = def;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = length;
		this.notNull = notNull;
		condition = null;
	}

	/**
	 * The CHECK text is this column's name, '=', then checkColumn's name.
	 */
	public Column(String name, Table refTable, ReferencedColumn refField, boolean notNull, Column checkColumn) {
		this.name = name;
		this.type = refField.getType();
		this.refTable = refTable;
		this.refField = refField;
		this.def = refField.getDef();
		unique = false;
		typeLength = 0;
		this.notNull = notNull;
		// name is a String, so the char '=' is appended as text; for "a" and "b" the condition is
		// "a=b".
		condition = name + '=' + checkColumn.getName();
	}

	public Column(String name, Table refTable, ReferencedColumn refField, boolean notNull, Column checkColumn, char operator, int val) {
		this.name = name;
		this.type = refField.getType();
		this.refTable = refTable;
		this.refField = refField;
		this.def = refField.getDef();
		unique = false;
		typeLength = 0;
		this.notNull = notNull;
		// Appends operator and val with no parentheses: "a", "b", '>' and 5 give "a=b>5".
		condition = name + '=' + checkColumn.getName() + operator + val;
	}

	public Column(String name, int length, Type type, Object def, boolean notNull, String[] colNames, Type[] colTypes, String[] values, char[] operators, Condition[] conditions) {
		this.name = name;
		this.type = type;
		this.def = def;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = length;
		this.notNull = notNull;
		// The CHECK body comes from SqlWrapper's joinWhereClauses with a null first argument; its
		// exact form is defined there.
		condition = joinWhereClauses(null, colNames, colTypes, values, operators, conditions);
	}

	public Column(String name, int length, Type type, Object def, String[] values) {
		this.name = name;
		this.type = type;
		this.def = def;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = length;
		// This overload always marks the column NOT NULL.
		notNull = true;
		// Each value is paired with this column's own name and type, so every generated clause
		// tests this column; an empty values array gives empty arrays to joinWhereClauses.
		String[] colNames = new String[values.length];
		Type[] colTypes = new Type[values.length];
		for (int i = 0; i < colNames.length; i++) {
			colNames[i] = name;
			colTypes[i] = type;
		}
		condition = joinWhereClauses(colNames, colTypes, values, false);
	}

	public Column(String name, int length, Type type, boolean notNull, String[] values) {
		this.name = name;
		this.type = type;
		def = null;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = length;
		this.notNull = notNull;
		String[] colNames = new String[values.length];
		Type[] colTypes = new Type[values.length];
		for (int i = 0; i < colNames.length; i++) {
			colNames[i] = name;
			colTypes[i] = type;
		}
		condition = joinWhereClauses(colNames, colTypes, values, false);
	}

	public Column(String name, int length, Type type, String[] values) {
		this.name = name;
		this.type = type;
		this.def = null;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = length;
		notNull = false;
		String[] colNames = new String[values.length];
		Type[] colTypes = new Type[values.length];
		for (int i = 0; i < colNames.length; i++) {
			colNames[i] = name;
			colTypes[i] = type;
		}
		condition = joinWhereClauses(colNames, colTypes, values, false);
	}

	/**
	 * Same pairing as the String[] overloads, but the char[] overload of joinWhereClauses is
	 * called.
	 */
	public Column(String name, int length, Type type, char[] values) {
		this.name = name;
		this.type = type;
		def = null;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = length;
		notNull = false;
		String[] colNames = new String[values.length];
		Type[] colTypes = new Type[values.length];
		for (int i = 0; i < colNames.length; i++) {
			colNames[i] = name;
			colTypes[i] = type;
		}
		condition = joinWhereClauses(colNames, colTypes, values, false);
	}

	/**
	 * int[] values go to the matching int[] overload of joinWhereClauses.
	 */
	public Column(String name, int length, Type type, int[] vals) {
		this.name = name;
		this.type = type;
		def = null;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = length;
		notNull = false;
		String[] colNames = new String[vals.length];
		Type[] colTypes = new Type[vals.length];
		for (int i = 0; i < colNames.length; i++) {
			colNames[i] = name;
			colTypes[i] = type;
		}
		condition = joinWhereClauses(colNames, colTypes, vals, false);
	}

	public Column(String name, Type type, Object def, boolean notNull, char operator, int val) {
		this.name = name;
		this.type = type;
		this.def = def;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = 0;
		this.notNull = notNull;
		// Because name is a String, the concatenation runs left to right as text: "age", '>' and 0
		// give "age>0" rather than adding the char code to val.
		condition = name + operator + val;
	}

	public Column(String name, Type type, boolean notNull, char operator, int val) {
		this.name = name;
		this.type = type;
		def = null;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = 0;
		this.notNull = notNull;
		condition = name + operator + val;
	}

	public Column(String name, Type type, Object def) {
		this.name = name;
		this.type = type;
		this.def = def;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = 0;
		notNull = false;
		condition = null;
	}

	public Column(String name, Table refTable, ReferencedColumn refField) {
		this.name = name;
		this.type = refField.getType();
		this.refTable = refTable;
		this.refField = refField;
		this.def = refField.getDef();
		unique = false;
		// This overload copies refField's typeLength; the other foreign-key constructors set 0.
		typeLength= refField.typeLength;
		notNull = false;
		condition = null;
	}

	public Column(String name, Table refTable) {
		// Delegates to the three-argument foreign-key constructor using the table's id column;
		// refTable must be non-null.
		this(name, refTable, refTable.getIdColumn());
	}

	public Column(String name, Table refTable, boolean notNull) {
		this.name = name;
		this.type = refTable.getIdColumn().getType();
		this.refTable = refTable;
		this.refField = refTable.getIdColumn();
		// Reads the refField assigned just above, so this line must stay after that assignment.
		this.def = refField.getDef();
		unique = false;
		typeLength= 0;
		this.notNull = notNull;
		condition = null;
	}

	public Column(String name, Table refTable, ReferencedColumn refField, boolean notNull) {
		this.name = name;
		this.type = refField.getType();
		this.refTable = refTable;
		this.refField = refField;
		this.def = refField.getDef();
		unique = false;
		typeLength = 0;
		this.notNull = notNull;
		condition = null;
	}

	public Column(String name, boolean unique, Table refTable, ReferencedColumn refField, boolean notNull) {
		this.name = name;
		this.type = refField.getType();
		this.refTable = refTable;
		this.refField = refField;
		this.def = refField.getDef();
		this.unique = unique;
		typeLength = 0;
		this.notNull = notNull;
		condition = null;
	}

	/**
	 * Type and default here come from the arguments, not from refField.
	 */
	public Column(String name, Type type, Object def, Table refTable, ReferencedColumn refField) {
		this.name = name;
		this.type = type;
		this.refTable = refTable;
		this.refField = refField;
		this.def = def;
		unique = false;
		typeLength = 0;
		notNull = false;
		condition = null;
	}

	public Column(String name, Type type) {
		this.name = name;
		this.type = type;
		def = null;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = 0;
		notNull = false;
		condition = null;
	}

	public Column(boolean unique, String name, Type type, boolean notNull) {
		this.name = name;
		this.type = type;
		def = null;
		refTable = null;
		refField = null;
		this.unique = unique;
		typeLength = 0;
		this.notNull = notNull;
		condition = null;
	}

	/**
	 * true gives " EXISTS( q)", false gives "NOT EXISTS( q)", null gives "(q)".
	 */
	public Column(String name, Type type, String checkQuery, Boolean exists) { // exists =  null means use as SELECT which return any value
		this.name = name;
		this.type = type;
		// The result lands inside getCondition, so true renders as " CHECK( EXISTS( q))".
		condition = (exists != null ? (exists ? "" : "NOT") + " EXISTS( " : "(") + checkQuery + ')';
		unique = false;
		typeLength= 0;
		notNull = false;
		refTable = null;
		refField = null;
		def = null;
	}

	public Column(String name, Type type, int length) {
		this.name = name;
		this.type = type;
		def = null;
		refTable = null;
		refField = null;
		unique = false;
		typeLength = length;
		notNull = false;
		condition = null;
	}

	/**
	 * def's toString is inserted as is; for text types it is wrapped in double quotes.
	 */
	private String getDefString() {
		return def == null ? "" :
				(type == TEXT || type == CHAR|| type == VARCHAR ? " DEFAULT \"" + def.toString() + '\"' : " DEFAULT " + def.toString());
	}

	private String getLength() {
		return typeLength != 0 ? "(" + typeLength + ")" : "";
	}

	private String getNotNull() {
		return notNull ? " NOT NULL" : "";
	}

	private String getUnique() {
		return unique ? " UNIQUE" : "";
	}

	/**
	 * Assumes refTable is non-null whenever refField is set; a null refTable with a set refField
	 * would throw here.
	 */
	private String getReference() {
		return refField != null ? " REFERENCES "
				+ refTable.getName() + '(' + refField.getName() + ')' : "";
	}

	private String getCondition() {
		return condition != null ? " CHECK(" + condition + ')' : "";
	}

	@Override
	public String toString() {
		// Parts that are absent contribute empty strings, so "id INT" with only NOT NULL set
		// renders as "id INT NOT NULL".
		return name + " " + type + getLength() + getDefString()
				+ getUnique() + getNotNull() + getReference() + getCondition();
	}
}
