// Stand-in for the entry factory kept by app.core.TtsHelper's registry kind (an unidentified library piece; no caller reads a member of it) under the renamed name factory.EntryFactory.
package factory;

public class EntryFactory {
}
