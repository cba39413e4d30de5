// Stand-in for the MCP Kotlin SDK's MatchResult (not rebuilt): the variables a URI gave a template, and the score.
package io.modelcontextprotocol.kotlin.sdk.utils;

import java.util.Map;

public final class MatchResult {
    private final Map<String, String> variables;
    private final int score;

    public MatchResult(Map<String, String> variables, int score) {
        this.variables = variables;
        this.score = score;
    }

    public Map<String, String> getVariables() {
        return variables;
    }

    public int getScore() {
        return score;
    }

    @Override
    public String toString() {
        return "MatchResult(variables=" + variables + ", score=" + score + ")";
    }
}
