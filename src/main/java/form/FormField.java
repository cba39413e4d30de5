package form;

/** One field of a form, its value kept as text ("true"/"false" for a switch). */
public final class FormField {
    public String value;
}
