/*
 * Checks the column definitions Column renders: type, length in parentheses, a quoted or bare
 * default, UNIQUE and NOT NULL. It also checks REFERENCES clauses that name the users table,
 * either with its id column or with a given ReferencedColumn.
 */
package com.britelio.sqlwrapper;

import static com.britelio.sqlwrapper.SqlWrapper.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColumnTest {
	private final Table users = new Table("users", new Column[] {new Column(true, "id", Type.INT, true)});

	@Test
	void definitionHasTypeLengthDefaultAndConstraints() {
		assertEquals("name VARCHAR(20) DEFAULT \"anon\" NOT NULL", new Column("name", 20, VARCHAR, "anon", true).toString());
		assertEquals("id INT UNIQUE NOT NULL", new Column(true, "id", Type.INT, true).toString());
		assertEquals("active BOOLEAN DEFAULT true", new Column("active", Type.BOOLEAN, true).toString());
		assertEquals("flag SMALLINT DEFAULT 0 NOT NULL", new Column("flag", Type.SMALLINT, false, true).toString());
	}

	@Test
	void foreignKeyPointsAtTheIdColumnOrANamedColumn() {
		// users(id) names the first column of users, the one Table.getIdColumn returns.
		assertEquals("author INT REFERENCES users(id)", new Column("author", users).toString());
		assertEquals("level SMALLINT DEFAULT 1 NOT NULL REFERENCES users(level)",
				new Column("level", users, new ReferencedColumn("level", Type.SMALLINT, 1), true).toString());
	}
}
