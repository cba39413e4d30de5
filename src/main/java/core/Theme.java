package core;

/** Which tint to use on menus and bars: for a dark or light background, or Auto from the current theme. */
public enum Theme {
    Dark, Light, Auto
}
