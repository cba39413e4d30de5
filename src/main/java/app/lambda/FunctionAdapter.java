/*
 * A single Function1 whose behaviour depends on the kind fixed at construction. invoke switches on
 * kind and casts its argument to one BookChapter or a list of them, so an argument of the wrong
 * type fails with ClassCastException.
 */
package app.lambda;

import io.legado.app.data.entities.BookChapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The book-source engine's chapter lambdas (app.booksource.RuleRegistry): 19 a chapter's title, 20 its
 * address, 21 a chapter list numbered 0..n-1, 22 a chapter list without repeated addresses, 23 a
 * chapter's index.
 */
public final class FunctionAdapter implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;

    public FunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 19:
                return ((BookChapter) obj).getTitle();
            case 20:
                return ((BookChapter) obj).getUrl();
            case 21: {
                List<BookChapter> chapters = (List<BookChapter>) obj;
                // Numbers the chapters in place: the given list's own chapters change and the same
                // list is returned. For example, three chapters get indexes 0, 1 and 2 in list
                // order.
                for (int i = 0; i < chapters.size(); i++) {
                    chapters.get(i).setIndex(i);
                }
                return chapters;
            }
            case 22: {
                HashSet<String> seen = new HashSet<>();
                ArrayList<BookChapter> kept = new ArrayList<>();
                for (BookChapter chapter : (List<BookChapter>) obj) {
                    // HashSet.add returns false for a URL already seen, so the first chapter with
                    // each URL is kept in its original order. URLs a, b, a keep positions 0 and 1.
                    // A new list is returned and the input is left unchanged.
                    if (seen.add(chapter.getUrl())) kept.add(chapter);
                }
                return kept;
            }
            // Every kind other than 19 to 22, not just 23, reads the chapter's index.
            default:
                return ((BookChapter) obj).getIndex();
        }
    }
}
