// Stand-in for ktor-http's parsing Grammar: a node of a grammar built by the parsing DSL.
package io.ktor.http.parsing;

public abstract class Grammar {
}
