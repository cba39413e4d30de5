/*
 * Mutable holder grouping a short counter, a LinkedList stack and a TokenReader.
 */
package app.query;

import java.util.LinkedList;

import parsing.TokenReader;

public final class ReaderState {
    public short count;
    public LinkedList stack;
    public TokenReader reader;
}
