/*
 * Checks that a table renders as name(column, ...) after "CREATE TABLE ", that its id column is
 * its first column, and that supportBoolean() finds a BOOLEAN column.
 */
package com.britelio.sqlwrapper;

import static com.britelio.sqlwrapper.SqlWrapper.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TableTest {
	@Test
	void tableRendersItsColumnsAndKnowsItsIdAndBooleans() {
		Table users = new Table("users", new Column[] {new Column(true, "id", Type.INT, true), new Column("name", VARCHAR, 20)});
		assertEquals("CREATE TABLE users(id INT UNIQUE NOT NULL, name VARCHAR(20))", "CREATE TABLE " + users);
		assertEquals("id INT", users.getIdColumn().toString());
		// Neither INT nor VARCHAR is BOOLEAN, so the scan over every column returns false.
		assertFalse(users.supportBoolean());
		assertTrue(new Table("flags", new Column[] {new Column("id"), new Column("on", Type.BOOLEAN)}).supportBoolean());
	}
}
