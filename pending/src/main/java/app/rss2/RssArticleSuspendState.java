/*
 * Holds the locals and resume label of a suspended RssLoader.loadArticle call, so the coroutine
 * runtime can re-enter that method with this object as its continuation.
 */
package app.rss2;

import io.legado.app.data.entities.RssArticle;
import io.legado.app.data.entities.RssSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * RssLoader.loadArticle 的挂起状态。
 */
public final class RssArticleSuspendState extends ContinuationImpl {
   public RssArticle article;
   public String text;
   public RssSource source;
   public Object result;
   public int label;
   public final RssLoader loader;

   public RssArticleSuspendState(RssLoader loader, ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on label before re-entering; the arguments are null because the state
      // to resume lives in this object's fields.
      this.label |= Integer.MIN_VALUE;
      return this.loader.loadArticle(null, null, null, this);
   }
}
