/*
 * Function1 whose kind chooses how a single value updates a ContentEditDialog. Kind 0 treats the
 * value as a Boolean that shows or hides the progress bar. Kind 1 sets the title and posts
 * DispatchRunnable kind 20 on the title view. Any other kind sets the title, then reloads the
 * current chapter through BookSession.loadChapter.
 */
package app.reader;

import app.autotask.BookSession;
import app.dispatch3.DispatchRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadBookCallback implements Function1 {
    public final int kind;
    public final ContentEditDialog fragment;

    public ReadBookCallback(ContentEditDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:  {
                Boolean bool = (Boolean) obj;
                // Unboxing a null Boolean throws, so kind 0 needs a non-null value.
                if (bool) {
                    this.fragment.getBinding7().progressBar.show();
                } else {
                    this.fragment.getBinding7().progressBar.hide();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                this.fragment.getBinding7().titleText.setText(str);
                this.fragment.getBinding7().titleText.post(new DispatchRunnable(this.fragment, 20));
                return Unit.INSTANCE;
            }
            default: {
                String value = (String) obj;
                this.fragment.getBinding7().titleText.setText(value);
                BookSession session = BookSession.INSTANCE;
                // Reads BookSession.durChapterIndex at call time, so the reload targets whatever
                // chapter the session holds then.
                BookSession.loadChapter(
                        session, BookSession.durChapterIndex, false, false, null, 10);
                return Unit.INSTANCE;
            }
        }
    }
}
