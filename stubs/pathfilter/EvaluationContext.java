// Stand-in for JsonPath's EvaluationContextImpl under the renamed name pathfilter.EvaluationContext: the configuration in use.
package pathfilter;

import com.jayway.jsonpath.Configuration;

public class EvaluationContext {
    public final Configuration configuration;

    public EvaluationContext(Configuration configuration) {
        this.configuration = configuration;
    }
}
