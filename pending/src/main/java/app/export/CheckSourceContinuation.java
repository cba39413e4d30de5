/*
 * Saved state for a suspended CheckSourceService.checkSource call. When resumed, invokeSuspend
 * stores the incoming result, sets the top bit of label to mark the call as a resumption, and
 * calls checkSource again with null and itself.
 */
package app.export;

import io.legado.app.data.entities.BookSource;
import io.legado.app.service.CheckSourceService;

public final class CheckSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BookSource source;
    public Object result;
    public int label;
    public final CheckSourceService service;

    public CheckSourceContinuation(CheckSourceService checkSourceService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = checkSourceService;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int notificationId = CheckSourceService.notificationId;
        return this.service.checkSource((BookSource) null, this);
    }
}
