/*
 * Implements a Function2 whose behaviour is fixed by the integer given at construction: each value
 * from 0 to 28 runs its own case of invoke, and any other value compares two SafDocument names.
 * Cases 0 to 14 turn the second argument into a storable form. They either unwrap a wrapper into a
 * plain value, or build a list in which each field goes through Converters.convert with a key and
 * the Registry passed as the first argument. Cases 15 to 21 return served.InJar.lambda results.
 * The remaining cases queue a ReadRecordTask, only null-check strings, or set a view's bottom
 * padding.
 */
package app.data.converters;

import android.view.View;

import app.autotask.ReadRecordTask;
import app.parse.AppUtils;
import app.parse.SafDocument;
import app.reader.text.IoExecutors;

import booksource.BookSourceHolder;

import collections.CollectionUtils;

import kotlin.jvm.functions.Function2;

import io.ktor.http.HttpMethod;
import io.ktor.http.cio.ConnectionOptions;
import io.ktor.http.cio.HttpParserKt;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;
import io.legado.app.data.entities.ReadRecord;
import io.legado.app.ui.book.info.edit.BookInfoEditActivity;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.reflect.KProperty;

import registry.Registry;

import theme.ThemeHolder;

public final class ValueConverter implements Function2{
    // Selects which of the conversions below this instance performs
    public final int $registry;

    /**
     * The selector is final, so one instance always runs the same case of invoke.
     */
    public ValueConverter(int i){
        this.$registry=i;
    }

    @Override
    public final Object invoke(Object obj,Object obj2){
        // Holds the result of every case that breaks out of the switch and is returned at the end;
        // cases 22 onward and the default return directly instead.
        Object listOf;
        int i=this.$registry;
        // Unit is the return value of the side-effect cases.
        Unit unit=Unit.INSTANCE;
        switch(i){
            case 0:
                // The locale is stored as the string from toLanguageTag.
                listOf=((intl.LocaleHolder)obj2).locale.toLanguageTag();
                break;
            case 1:
                // Splits a Dimensions into a three-entry list, wrapping scale, width and height in
                // their own value types before converting each under its own key; cases 2 to 4
                // unwrap those same wrapper types back to a Float or Integer.
                listOf=CollectionUtils.asList(Converters.convert(new textstyle.ScaleValue(((textstyle.Dimensions)obj2).scale),Converters.KEY_SCALE,(Registry)obj),Converters.convert(new textstyle.WidthValue(((textstyle.Dimensions)obj2).width),Converters.KEY_WIDTH,(Registry)obj),Converters.convert(new textstyle.HeightValue(((textstyle.Dimensions)obj2).height),Converters.KEY_HEIGHT,(Registry)obj));
                break;
            case 2:
                listOf=Float.valueOf(((textstyle.ScaleValue)obj2).value);
                break;
            case 3:
                listOf=Integer.valueOf(((textstyle.WidthValue)obj2).value);
                break;
            case 4:
                listOf=Integer.valueOf(((textstyle.HeightValue)obj2).value);
                break;
            case 5:
                // Cases 5 and 7 hand back the held value with no conversion.
                listOf=((Holder)obj2).value;
                break;
            case 6:
                Settings settings=(Settings)obj2;
                // Flattens Settings into nine converted entries in a fixed order, so inserting or
                // moving an entry shifts the position of every later one. Primitive fields are
                // first boxed in wrapper types such as Count, Index, Flag and Level; case 12
                // unwraps Flag.
                listOf=CollectionUtils.asList(Converters.convert(new textstyle.Count(settings.count),Converters.KEY_FIRST,(Registry)obj),Converters.convert(new textstyle.Index(settings.index),Converters.KEY_SECOND,(Registry)obj),Converters.convert(new units.LongValue(settings.id),Converters.KEY_THIRD,(Registry)obj),Converters.convert(settings.mode,Converters.KEY_FOURTH,(Registry)obj),Converters.convert(settings.label,OtherKeys.KEY_MAIN,(Registry)obj),Converters.convert(settings.dimensions,Converters.KEY_SIXTH,(Registry)obj),Converters.convert(new textstyle.Flag(settings.flag),OtherKeys.KEY_INDEX,(Registry)obj),Converters.convert(new textstyle.Level(settings.level),Converters.KEY_FIFTH,(Registry)obj),Converters.convert(settings.name,OtherKeys.KEY_NAME,(Registry)obj));
                break;
            case 7:
                listOf=((BookSourceDao)obj2).value;
                break;
            case 8:
                Progress progress=(Progress)obj2;
                // Builds a fourteen-entry list from Progress. The literal -1 and the title enter
                // the list unconverted. Both clock.colorValue() and length are wrapped in
                // ColorUtils under KEY_SEVENTH, and offset and size both go in as LongValue under
                // KEY_THIRD.
                listOf=CollectionUtils.asList(Converters.convert(new graphics.ColorUtils(progress.clock.colorValue()),Converters.KEY_SEVENTH,(Registry)obj),Converters.convert(new units.LongValue(progress.offset),Converters.KEY_THIRD,(Registry)obj),Converters.convert(progress.position,Converters.KEY_EIGHTH,(Registry)obj),Converters.convert(progress.speed,Converters.KEY_NINTH,(Registry)obj),Converters.convert(progress.volume,Converters.KEY_TENTH,(Registry)obj),-1,progress.title,Converters.convert(new units.LongValue(progress.size),Converters.KEY_THIRD,(Registry)obj),Converters.convert(progress.extraI,Converters.KEY_ELEVENTH,(Registry)obj),Converters.convert(progress.extraJ,Converters.KEY_THIRTEENTH,(Registry)obj),Converters.convert(progress.style,Converters.KEY_TWELFTH,(Registry)obj),Converters.convert(new graphics.ColorUtils(progress.length),Converters.KEY_SEVENTH,(Registry)obj),Converters.convert(progress.extraM,Converters.KEY_FOURTEENTH,(Registry)obj),Converters.convert(progress.tint,Converters.KEY_FIFTEENTH,(Registry)obj));
                break;
            case 9:
                // All four Snapshot fields are converted under the same KEY_VALUE key, so only
                // their order in the list tells them apart.
                listOf=CollectionUtils.asList(Converters.convert(((Snapshot)obj2).first,Converters.KEY_VALUE,(Registry)obj),Converters.convert(((Snapshot)obj2).second,Converters.KEY_VALUE,(Registry)obj),Converters.convert(((Snapshot)obj2).third,Converters.KEY_VALUE,(Registry)obj),Converters.convert(((Snapshot)obj2).fourth,Converters.KEY_VALUE,(Registry)obj));
                break;
            case 10:
                // The item's value stays raw while its index is wrapped in a ComposeViewNode
                // before conversion; case 11 unwraps that node's value.
                listOf=CollectionUtils.asList(((Item)obj2).value,Converters.convert(new ComposeViewNode(((Item)obj2).index),OtherKeys.KEY_LIST,(Registry)obj));
                break;
            case 11:
                listOf=((ComposeViewNode)obj2).value;
                break;
            case 12:
                listOf=Integer.valueOf(((textstyle.Flag)obj2).value);
                break;
            case 13:
                // Only start is converted, after wrapping it in an Offset; end goes in raw. Case
                // 14 unwraps the Offset.
                listOf=CollectionUtils.asList(Converters.convert(new textstyle.Offset(((textstyle.Padding)obj2).start),OtherKeys.KEY_FLAG,(Registry)obj),((textstyle.Padding)obj2).end);
                break;
            case 14:
                listOf=Integer.valueOf(((textstyle.Offset)obj2).value);
                break;
            case 15:
                // Cases 15 to 21 ignore both arguments and return served.InJar.lambda for a fixed
                // name.
                listOf=served.InJar.lambda("ConnectionOptions.a");
                break;
            case 16:
                listOf=served.InJar.lambda("ConnectionOptions.Companion.b");
                break;
            case 17:
                listOf=served.InJar.lambda("ConnectionOptions.Companion.a");
                break;
            case 18:
                listOf=served.InJar.lambda("HttpParserKt.a");
                break;
            case 19:
                listOf=served.InJar.lambda("HttpParserKt.b");
                break;
            case 20:
                listOf=served.InJar.lambda("AsciiCharTree.Companion.b");
                break;
            case 21:
                listOf=served.InJar.lambda("CharsKt.a");
                break;
            case 22:
                // Cases 22, 26 and 27 differ only in the last ReadRecordTask argument (0, 1 or 2).
                // Each null-checks the record through getClass, which throws NullPointerException
                // on null, and returns Unit once the task is handed to the IO executor.
                ReadRecord readRecord=(ReadRecord)obj;
                long longValue=((Long)obj2).longValue();
                readRecord.getClass();
                IoExecutors.getIoExecutor().execute(new ReadRecordTask(readRecord,longValue,0));
                return unit;
            // Cases 23 to 25 do nothing but null-check their String arguments through getClass.
            case 23:
                ((String)obj2).getClass();
                return unit;
            case 24:
                ((String)obj2).getClass();
                return unit;
            case 25:
                ((String)obj).getClass();
                ((String)obj2).getClass();
                return unit;
            case 26:
                ReadRecord readRecord2=(ReadRecord)obj;
                long longValue2=((Long)obj2).longValue();
                readRecord2.getClass();
                IoExecutors.getIoExecutor().execute(new ReadRecordTask(readRecord2,longValue2,1));
                return unit;
            case 27:
                ReadRecord readRecord3=(ReadRecord)obj;
                long longValue3=((Long)obj2).longValue();
                readRecord3.getClass();
                IoExecutors.getIoExecutor().execute(new ReadRecordTask(readRecord3,longValue3,2));
                return unit;
            case 28:
                // Copies the bottom inset from the theme's attribute set into the view and returns
                // the theme holder rather than Unit.
                View view=(View)obj;
                ThemeHolder themeHolder=(ThemeHolder)obj2;
                int stateFlags=BookInfoEditActivity.stateFlags;
                view.getClass();
                themeHolder.getClass();
                layout.Padding padding=themeHolder.theme.getAttrs(527);
                padding.getClass();
                int bottom=padding.bottom;
                // Left, top and right are kept: padding (8, 4, 8, 0) with a bottom inset of 24
                // becomes (8, 4, 8, 24).
                view.setPadding(view.getPaddingLeft(),view.getPaddingTop(),view.getPaddingRight(),bottom);
                return themeHolder;
            default:
                // Reached by every selector outside 0 to 28, including negative ones, and returns
                // AppUtils.compare of the two document names.
                SafDocument safDocument=(SafDocument)obj;
                SafDocument safDocument2=(SafDocument)obj2;
                KProperty[] propertyArrayArr=BookSourceHolder.properties;
                return AppUtils.compare(safDocument.name,safDocument2.name);
        }
        return listOf;
    }
}
