/*
 * Holds the locals, loop index and resume label of a suspended RssLoader.loadSource call, so the
 * coroutine runtime can re-enter that method with this object as its continuation.
 */
package app.rss2;

import io.legado.app.data.entities.RssSource;

import io.legado.app.model.analyzeRule.AnalyzeUrl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * RssLoader.loadSource 的挂起状态。
 */
public final class RssSourceSuspendState extends ContinuationImpl {
   public String text;
   public String url;
   public RssSource source;
   public AnalyzeUrl query;
   public int index;
   public Object result;
   public int label;
   public final RssLoader loader;

   public RssSourceSuspendState(RssLoader loader, ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on label before re-entering; the arguments are null or zero because
      // the state to resume lives in this object's fields.
      this.label |= Integer.MIN_VALUE;
      return this.loader.loadSource(null, null, null, 0, this);
   }
}
