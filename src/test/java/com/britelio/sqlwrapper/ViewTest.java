/*
 * Checks the text a View renders: its name, AS, then either a raw query or a SELECT built from
 * columns and tables. The SELECT is filtered either by column=value pairs or by table.column
 * equalities. The shared users table of id, name and role feeds every SELECT test.
 */
package com.britelio.sqlwrapper;

import static com.britelio.sqlwrapper.SqlWrapper.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class ViewTest {
	private final Column id = new Column("id");
	private final Column name = new Column("name", VARCHAR, 20);
	private final Column role = new Column("role", VARCHAR, 10);
	private final Table users = new Table("users", new Column[] {id, name, role});

	@Test
	void viewFromRawQuery() {
		View one = new View("one", "SELECT 1");
		assertEquals("CREATE VIEW one AS SELECT 1", "CREATE VIEW " + one);
		assertFalse(one.supportBoolean());
	}

	@Test
	void viewFromSelectWithFilters() {
		View admins = new View("admins", new Column[] {name}, new SelectableFrom[] {users},
				new Column[] {role, id}, new String[] {"admin", "1"});
		// role is VARCHAR, so admin is quoted, while id's 1 stays bare; the two filters are joined
		// by AND.
		assertEquals("admins AS SELECT name FROM users WHERE role=\"admin\" AND id=1", admins.toString());
	}

	@Test
	void selectWithoutFiltersHasNoWhere() {
		// Empty where arrays give SqlWrapper.select an empty clause string, and selectFrom then
		// drops WHERE; the test expects the same result from a view.
		View all = new View("everyone", new Column[] {id, name}, new SelectableFrom[] {users}, new Column[0], new String[0]);
		assertEquals("everyone AS SELECT id, name FROM users", all.toString());
	}

	@Test
	void viewJoiningTablesOnPairsOfColumns() {
		Column author = new Column("author", users);
		Column editor = new Column("editor", users);
		Column title = new Column("title", VARCHAR, 80);
		Table posts = new Table("posts", new Column[] {new Column("id"), author, editor, title});
		// Index i of the four pairing arrays gives users.id=posts.author, then
		// users.id=posts.editor, joined by AND, so the arrays must be equally long.
		View joined = new View("edited", new Column[] {name, title}, new SelectableFrom[] {users, posts},
				new SelectableFrom[] {users, users}, new Column[] {id, id}, new SelectableFrom[] {posts, posts}, new Column[] {author, editor});
		assertEquals("edited AS SELECT name, title FROM users, posts WHERE users.id=posts.author AND users.id=posts.editor", joined.toString());
	}
}
