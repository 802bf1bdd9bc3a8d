/*
 * Builds a users table, then a posts table whose author column takes users as its argument, then a
 * view over both. It prints the CREATE statements by putting each keyword before the object, so
 * each object's toString() supplies the rest of the text, as Table's toString() gives
 * "name(column, ...)".
 */
import com.britelio.sqlwrapper.*;

import static com.britelio.sqlwrapper.SqlWrapper.*;

/**
 * Prints two tables joined by a foreign key, one with a value-list CHECK, and a view over both.
 */
public class Example {
	public static void main(String[] args) {
		Column userId = new Column(true, "id", Type.INT, true);
		Column name = new Column("name", 20, VARCHAR, "anon", true);
		Table users = new Table("users", new Column[] {userId, name,
				new Column("role", 10, VARCHAR, "user", new String[] {"user", "admin"})});
		// users must already exist, because author is built from it; ColumnTest expects this form
		// to render as "INT REFERENCES users(id)".
		Column author = new Column("author", users);
		Column title = new Column("title", VARCHAR, 80);
		Table posts = new Table("posts", new Column[] {new Column(true, "id", Type.INT, true), author, title});
		// The last four arrays line up index by index, pairing users with userId and posts with
		// author. ViewTest expects this shape to give "users.id=posts.author".
		View postAuthors = new View("post_authors", new Column[] {name, title}, new SelectableFrom[] {users, posts},
				new SelectableFrom[] {users}, new Column[] {userId}, new SelectableFrom[] {posts}, new Column[] {author});
		System.out.println("CREATE TABLE " + users + ";");
		System.out.println("CREATE TABLE " + posts + ";");
		System.out.println("CREATE VIEW " + postAuthors + ";");
	}
}
