package core;

/** The category of an app log entry, as the MCP log tool names them (error|http|source|info). */
public enum EntryType {
    ERROR, HTTP, SOURCE, INFO
}
