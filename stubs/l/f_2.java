// Stand-in for appcompat's AlertController.AlertParams under its renamed name l.f_2: d the title, f the message.
package l;

public class f_2 {
    public CharSequence d;
    /** The message. */
    public CharSequence f;
}
