/*
 * Handles three buttons of the direct link upload fragment, chosen by mode. Mode 0 only resets the
 * fragment's state. Mode 1 runs a coroutine with the current rule and routes its success and error
 * to fragment handlers. Any other mode saves the current rule as JSON in a cache store and then
 * resets the state. Every mode other than 0 does nothing when the fragment has no current rule.
 */
package app.cover;

import android.view.View;

import app.base.DialogHelper;
import app.changesource.SourceChangeHandler;
import app.core.ErrorHandlerWrapper;
import jobs.CoroutineTask;
import utils.CacheStore;
import app.parse.CacheStoreFactory;
import app.parse.GsonProvider;
import io.legado.app.help.DirectLinkUpload;
import kotlin.reflect.KProperty;
import app.task.LoadHighlightRulesCoroutine;

import io.legado.app.help.DirectLinkUpload.Rule;

public final class DirectLinkUploadClickListener implements View.OnClickListener {
    public final int mode;
    public final DirectLinkUploadFragment target;

    public DirectLinkUploadClickListener(DirectLinkUploadFragment target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        DirectLinkUploadFragment directLinkUploadFragment = this.target;
        switch (i) {
            case 0: {
                KProperty[] properties = DirectLinkUploadFragment.properties;
                directLinkUploadFragment.updateState(false, false);
                return;
            }
            case 1: {
                KProperty[] properties = DirectLinkUploadFragment.properties;
                Rule rule = directLinkUploadFragment.getCurrentRule();
                if (rule != null) {
                    // Success and error each go to a SourceChangeHandler on the fragment, created
                    // with modes 10 and 11 and wrapped in ErrorHandlerWrapper.
                    CoroutineTask task = DialogHelper.execute(directLinkUploadFragment, new LoadHighlightRulesCoroutine(rule, null, 8));
                    SourceChangeHandler handler = new SourceChangeHandler(directLinkUploadFragment, null, 10);
                    task.onSuccess = new ErrorHandlerWrapper(17, null, handler);
                    SourceChangeHandler errorHandler = new SourceChangeHandler(directLinkUploadFragment, null, 11);
                    task.onError = new ErrorHandlerWrapper(17, null, errorHandler);
                    return;
                }
                return;
            }
            default: {
                KProperty[] properties = DirectLinkUploadFragment.properties;
                Rule rule = directLinkUploadFragment.getCurrentRule();
                if (rule != null) {
                    DirectLinkUpload directLinkUpload = DirectLinkUpload.INSTANCE;
                    CacheStoreFactory factory = CacheStore.factory;
                    CacheStore cacheStore = CacheStoreFactory.get(7, null);
                    // Gson turns the rule into JSON, which is stored under the fixed key
                    // "directLinkUploadRule.json".
                    String json = GsonProvider.getGson().toJson(rule);
                    json.getClass();
                    cacheStore.put("directLinkUploadRule.json", json);
                    // The state is reset only after the save, as mode 0 does.
                    directLinkUploadFragment.updateState(false, false);
                    return;
                }
                return;
            }
        }
    }
}
