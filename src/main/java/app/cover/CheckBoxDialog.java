package app.cover;

import androidx.fragment.app.DialogFragment;

import kotlin.reflect.KProperty;

/**
 * The five-box dialog whose boxes CheckBoxClickListener keeps consistent (CheckBoxBinding). Only its
 * binding delegates are read; nothing opens it.
 */
public class CheckBoxDialog extends DialogFragment {
    public static final KProperty[] delegatedProperties = new KProperty[0];
}
