package app.booksource;

import io.legado.app.model.analyzeRule.AnalyzeRule;

/**
 * The engine's rule lambdas (RuleRegistry): each applies a rule string to an AnalyzeRule that holds
 * a page. Kind 2 selects the rule's elements, 3 reads it as a list of addresses, 4 as one address,
 * 5 as text.
 */
public final class RuleFunctions implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;

    public RuleFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        AnalyzeRule analyzeRule = (AnalyzeRule) obj;
        String rule = (String) obj2;
        switch (this.kind) {
            case 2:
                return analyzeRule.getElements(rule);
            case 3:
                return analyzeRule.getStringList(rule, true);
            case 4:
                return analyzeRule.getString(rule, true);
            default:
                return analyzeRule.getString(rule, false);
        }
    }
}
