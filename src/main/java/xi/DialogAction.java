package xi;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.autotask.BookSession;
import io.legado.app.ui.book.read.page.entities.TextChapter;
import io.legado.app.ui.browser.WebViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The buttons of the read menu's "open in browser?" prompt (app.reader.ReadMenuLongClickListener mode 0), given the
 * dialog: kind 26 opens the address of the chapter being read in the browser, kind 27 on the app's web page screen.
 * Without a chapter the button only closes the prompt.
 */
public final class DialogAction implements Function1<Object, Object> {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        TextChapter chapter = BookSession.curTextChapter;
        if (chapter == null || !(dialog instanceof Dialog)) return Unit.INSTANCE;
        Context context = ((Dialog) dialog).getContext();
        String url = app.reader.ChapterUrlsKt.getAbsoluteURL(chapter.getChapter());
        if (kind == 26) {
            app.parse.FileUtils.openUri(context, Uri.parse(url));
        } else {
            context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        ((DialogInterface) dialog).dismiss();
        return Unit.INSTANCE;
    }
}
