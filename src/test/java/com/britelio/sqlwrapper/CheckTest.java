/*
 * Checks the CHECK text that Column renders for value lists, for comparisons with a value, several
 * columns or another column, and for EXISTS, NOT EXISTS and subquery forms. It then calls
 * joinWhereClauses directly. Each test compares whole strings, so quoting and spacing are part of
 * what is checked.
 */
package com.britelio.sqlwrapper;

import static com.britelio.sqlwrapper.SqlWrapper.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CheckTest {
	@Test
	void valueListsAllowAnyOfTheValues() {
		// Text values are double-quoted and joined by OR, so any listed value passes; the default
		// "user" is quoted the same way.
		assertEquals("role VARCHAR(10) DEFAULT \"user\" NOT NULL CHECK(role=\"user\" OR role=\"admin\")",
				new Column("role", 10, VARCHAR, "user", new String[] {"user", "admin"}).toString());
		assertEquals("sex CHAR(1) CHECK(sex=\"M\" OR sex=\"F\")", new Column("sex", 1, CHAR, new char[] {'M', 'F'}).toString());
		assertEquals("level INT CHECK(level=1 OR level=2 OR level=3)", new Column("level", 0, Type.INT, new int[] {1, 2, 3}).toString());
	}

	@Test
	void comparisonsWithAValueOrSeveralColumns() {
		assertEquals("age INT NOT NULL CHECK(age>0)", new Column("age", Type.INT, true, '>', 0).toString());
		// Three clauses need three operators but only two conditions, because conditions[i] joins
		// clause i to clause i + 1: x>1 AND x<9 OR y="z". Only the TEXT value is quoted.
		assertEquals("x INT CHECK(x>1 AND x<9 OR y=\"z\")", new Column("x", 0, Type.INT, null, false,
				new String[] {"x", "x", "y"}, new Type[] {Type.INT, Type.INT, TEXT}, new String[] {"1", "9", "z"},
				new char[] {'>', '<', '='}, new Condition[] {Condition.AND, Condition.OR}).toString());
	}

	@Test
	void comparisonWithAnotherColumnUsesItsName() {
		Table users = new Table("users", new Column[] {new Column("id")});
		Column name = new Column("name", 20, VARCHAR, "anon", true);
		assertEquals("c INT REFERENCES users(id) CHECK(c=name)", new Column("c", users, users.getIdColumn(), false, name).toString());
		assertEquals("c INT NOT NULL REFERENCES users(id) CHECK(c=name+1)",
				new Column("c", users, users.getIdColumn(), true, name, '+', 1).toString());
	}

	@Test
	void existsNotExistsAndSubquery() {
		// With true the test expects EXISTS, with false NOT EXISTS, and with null a bare
		// parenthesised subquery.
		assertEquals("c INT CHECK( EXISTS( SELECT 1))", new Column("c", Type.INT, "SELECT 1", true).toString());
		assertEquals("c INT CHECK(NOT EXISTS( SELECT 1))", new Column("c", Type.INT, "SELECT 1", false).toString());
		assertEquals("c INT CHECK((SELECT 1))", new Column("c", Type.INT, "SELECT 1", null).toString());
	}

	@Test
	void clausesAreQuotedByTypeAndJoinedByAndOrOr() {
		String[] names = {"name", "age"};
		Type[] types = {VARCHAR, Type.INT};
		assertEquals("name=\"bo\" AND age=3", joinWhereClauses(names, types, new String[] {"bo", "3"}, true));
		assertEquals("name=\"bo\" OR age=3", joinWhereClauses(names, types, new String[] {"bo", "3"}, false));
	}

	@Test
	void aTableQualifiesNamesAndNullLeavesThemBare() {
		String[] names = {"x", "y"};
		Type[] types = {Type.INT, Type.INT};
		String[] values = {"1", "2"};
		char[] operators = {'>', '<'};
		Condition[] conditions = {Condition.AND};
		// An empty column array is enough, since joinWhereClauses only calls getName() to qualify
		// each name as users.x.
		assertEquals("users.x>1 AND users.y<2", joinWhereClauses(new Table("users", new Column[0]), names, types, values, operators, conditions));
		assertEquals("x>1 AND y<2", joinWhereClauses(null, names, types, values, operators, conditions));
	}
}
