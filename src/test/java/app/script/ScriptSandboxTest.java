/*
 * Runs one script in a Rhino context that uses the app's wrap factory, with a Book, an Entry and a
 * list handed in. It then reads back both what the script saw and what the Java objects hold
 * afterwards. What is registered for each class before the context is entered is expected to
 * decide which writes reach Java and which members scripts can see.
 */
package app.script;

import app.script2.SetterHidingJavaObject;

import com.raldabex.rhino.RhinoWrapFactory;

import io.legado.app.data.entities.Book;

import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.corejs.javascript.TopLevel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** What book-source scripts may see and change of the Java objects handed to them. */
@RunWith(RobolectricTestRunner.class)
public class ScriptSandboxTest {

    /** A chapter-like object: scripts may write only its variable. */
    public static class Entry {
        private String title = "t";
        private String variable = "";
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getVariable() { return variable; }
        public void setVariable(String variable) { this.variable = variable; }
    }

    @Test
    public void scriptsGetNoHiddenClassesOrObjectsAndWriteOnlyWhatWrappersAllow() {
        RhinoWrapFactory.INSTANCE.register(Book.class, new WrapFactory2(0));
        RhinoWrapFactory.INSTANCE.register(Entry.class, SetterHidingJavaObject.PRIMARY_KIND);
        // Context.enter binds a context to this thread; the finally pairs it with exit even when
        // an assertion fails.
        Context cx = Context.enter();
        try {
            cx.setWrapFactory(RhinoWrapFactory.INSTANCE);
            TopLevel scope = cx.initStandardObjects();
            Book book = new Book();
            book.setName("Old");
            Entry entry = new Entry();
            ScriptableObject.putProperty(scope, "book", Context.javaToJS(book, scope));
            ScriptableObject.putProperty(scope, "entry", Context.javaToJS(entry, scope));
            // The File in the list is expected to reach the script as null, while the string
            // passes through.
            ScriptableObject.putProperty(scope, "items", Context.javaToJS(Arrays.asList(new File("/"), "ok"), scope));
            String seen = (String) cx.evaluateString(scope,
                    "book.name = 'New'; entry.title = 'x'; entry.variable = 'v';"
                    + "[book.name, entry.title, typeof entry.setTitle, 'setTitle' in entry, entry.variable,"
                    + " items.get(0) === null, String(items.get(1)),"
                    + " String(java.lang.Runtime), typeof java.lang.Runtime.getRuntime,"
                    + " new java.lang.StringBuilder('a').append('b').toString()].join()", "t", 1, null);
            // java.lang.Runtime resolves only as a package and its getRuntime as an object, not a
            // function, while StringBuilder still works.
            assertEquals("Old,t,undefined,false,v,true,ok,[JavaPackage java.lang.Runtime],object,ab", seen);
            // Checked on the Java side too: the book's name and the entry's title keep their
            // values despite the script's writes.
            assertEquals("Old", book.getName());
            assertEquals("t", entry.getTitle());
            assertEquals("v", entry.getVariable());
        } finally {
            Context.exit();
        }
    }
}
