/*
 * Runs one write on a HighlightRule array against the connection passed to invoke, and kind
 * chooses among the session's three adapters.
 */
package app.core;

import io.legado.app.data.entities.HighlightRule;

import kotlin.jvm.functions.Function1;

public final class HighlightRuleDispatcher implements Function1 {
   public final int kind;
   public final RuleSession session;
   public final HighlightRule[] rules;

   public HighlightRuleDispatcher(RuleSession session, HighlightRule[] rules, int kind) {
      this.kind = kind;
      this.session = session;
      this.rules = rules;
   }

   @Override
   public final Object invoke(Object receiver) {
      final int kind = this.kind;
      final HighlightRule[] rules = this.rules;
      final RuleSession session = this.session;
      f9.a_2 connection = (f9.a_2) receiver;
      // Kind 0 goes to updateAdapter and returns null. Kind 1 goes to insertAdapter, and its f
      // result is returned. Any other value goes to deleteAdapter and returns null.
      switch (kind) {
         case 0:
            ((DeleteOrUpdateAdapter) session.updateAdapter).d(connection, rules);
            return null;
         case 1:
            return ((InsertAdapter) session.insertAdapter).f(connection, rules);
         default:
            ((DeleteOrUpdateAdapter) session.deleteAdapter).d(connection, rules);
            return null;
      }
   }
}
