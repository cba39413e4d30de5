package sk;

import app.query.RuleAnalyzer;

/**
 * app.query.RuleAnalyzer under the name DispatchReference 8 and 9 read it: a is the rule's text, b where the next
 * scan starts (the analyzer's data and position); a(open, close) is the analyzer's balanced-pair walk.
 */
public class h0_2 {
    public final RuleAnalyzer analyzer;

    public h0_2(RuleAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    public String getA() {
        return analyzer.data;
    }

    public int getB() {
        return analyzer.position;
    }

    public void setB(int b) {
        analyzer.position = b;
    }

    public boolean a(char open, char close) {
        return analyzer.balanced(open, close);
    }
}
