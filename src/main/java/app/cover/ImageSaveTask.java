/*
 * For kinds 0 and 1, copies an image picked through the storage access framework into app storage
 * and records its path in a preference; kind 2 instead forwards its four stored values to
 * q1.w_2.a. Kinds 0 and 1 share one pipeline. The file name is the MD5 of the content plus the
 * document's extension, the bytes from the given stream are written to a file built from the
 * external files folder, and the absolute path is saved under prefKey. Kind 0 passes prefKey to
 * createFile and then calls a completion callback; kind 1 passes covers and deletes the replaced
 * cover.
 */
package app.cover;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.delegate.ClampUtils;

import app.context.AppContextHolder;

import e00.ViewFinder;

import app.parse.AppUtils;
import app.parse.FileUtils;
import app.parse.RequestParams;
import app.parse.SafDocument;

import io.legado.app.utils.MD5Utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Result.Failure;
import jp.Result;
import kotlin.ResultKt;
import kotlin.Unit;


import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSaveTask implements Function2 {

    public final int    kind;
    /**
     * The picked Uri for kinds 0 and 1; the j2.j_2 argument for kind 2.
     */
    public final Object source;
    /**
     * The preference key for kinds 0 and 1; the Function2 content for kind 2.
     */
    public final Object key;
    public final Object host;
    /**
     * For kind 0 a Function0 to call after saving, for kind 1 the previous cover path, and for
     * kind 2 the q1.i_2 argument.
     */
    public final Object extra;

    /**
     * Builds a kind 2 task; the trailing int is ignored.
     */
    public ImageSaveTask(d2.i_2 host, j2.j_2 source, Function2 content, q1.i_2 extra, int unused) {
        this.kind = 2;
        this.source = source;
        this.key = content;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Fragment fragment = (SkinAssignFragment) this.host;
                Uri uri = (Uri) this.source;
                String prefKey = (String) this.key;
                Function0 onSaved = (Function0) this.extra;
                // obj is the SafDocument that describes the picked file, and obj2 is an already
                // open InputStream to its bytes.
                SafDocument safDocument = (SafDocument) obj;
                InputStream inputStream = (InputStream) obj2;
                Object result;
                try {
                    File root = FileUtils.getExternalFiles(fragment.requireContext());
                    String name = safDocument.name;
                    // The extension is the text after the last dot, or the whole name when there
                    // is no dot, so "bg.png" yields "png" and "bg" yields "bg".
                    String extension = StringsKt.substringAfterLast(name, ".", name);
                    // A second stream is opened on the same Uri only for hashing, because hashing
                    // reads the stream through while obj2 is kept for the copy; the name therefore
                    // depends only on the image bytes, such as the hash followed by ".png".
                    Object opened = AppUtils.openInputStream(fragment.requireContext(), uri);
                    ResultKt.throwOnFailure(opened);
                    Closeable closeable = (Closeable) opened;
                    String fileName;
                    try {
                        fileName = MD5Utils.INSTANCE.md5Encode((InputStream) closeable) + "." + extension;
                    }
                    catch (Throwable error) {
                        // On failure the stream is closed with the error attached and the error is
                        // rethrown, as Kotlin's use does; on success it is closed right after
                        // hashing.
                        ViewFinder.closeFinally(closeable, error);
                        throw error;
                    }
                    closeable.close();
                    File imageFile = RequestParams.INSTANCE.createFile(root, prefKey, fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    try {
                        ClampUtils.copyStream(inputStream, fileOutputStream);
                    }
                    catch (Throwable error) {
                        ViewFinder.closeFinally(fileOutputStream, error);
                        throw error;
                    }
                    fileOutputStream.close();
                    // The path is stored only after the copy and close have succeeded, so a failed
                    // copy leaves the preference untouched; onSaved then lets the caller redraw.
                    FileUtils.putPrefString(fragment, prefKey, imageFile.getAbsolutePath());
                    onSaved.invoke();
                    result = unit;
                }
                catch (Throwable cause) {
                    result = new Failure(cause);
                }
                // When Result.a yields a throwable, its localized message is shown as a short
                // toast on the application context.
                Throwable failure = Result.a(result);
                if (failure != null) {
                    AppUtils.toast(AppContextHolder.getContext(), failure.getLocalizedMessage(), 0);
                }
                return unit;
            }
            case 1: {
                CoverFragment coverFragment = (CoverFragment) this.host;
                Uri uri = (Uri) this.source;
                String prefKey = (String) this.key;
                // The preference's earlier value, which is compared with the new path below to
                // decide whether to delete.
                String oldPath = (String) this.extra;
                SafDocument safDocument = (SafDocument) obj;
                InputStream inputStream = (InputStream) obj2;
                Object result;
                try {
                    File root = FileUtils.getExternalFiles(coverFragment.requireContext());
                    String name = safDocument.name;
                    String extension = StringsKt.substringAfterLast(name, ".", name);
                    Object opened = AppUtils.openInputStream(coverFragment.requireContext(), uri);
                    ResultKt.throwOnFailure(opened);
                    Closeable closeable = (Closeable) opened;
                    String fileName;
                    try {
                        fileName = MD5Utils.INSTANCE.md5Encode((InputStream) closeable) + "." + extension;
                    }
                    catch (Throwable error) {
                        ViewFinder.closeFinally(closeable, error);
                        throw error;
                    }
                    closeable.close();
                    // Covers are filed under the fixed name covers rather than under prefKey.
                    File coverFile = RequestParams.INSTANCE.createFile(root, "covers", fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(coverFile);
                    try {
                        ClampUtils.copyStream(inputStream, fileOutputStream);
                    }
                    catch (Throwable error) {
                        ViewFinder.closeFinally(fileOutputStream, error);
                        throw error;
                    }
                    fileOutputStream.close();
                    FileUtils.putPrefString(coverFragment, prefKey, coverFile.getAbsolutePath());
                    // Drop the previous cover once a different file has replaced it
                    if (!Intrinsics.areEqual(oldPath, coverFile.getAbsolutePath())) {
                        coverFragment.deleteCover(oldPath);
                    }
                    result = unit;
                }
                catch (Throwable cause) {
                    result = new Failure(cause);
                }
                Throwable failure = Result.a(result);
                if (failure != null) {
                    AppUtils.toast(AppContextHolder.getContext(), failure.getLocalizedMessage(), 0);
                }
                return unit;
            }
            default:
                t1.z_2 composer = (t1.z_2) obj;
                // Kind 2 passes its stored values and the composer from obj on to q1.w_2.a,
                // together with t1.f_2.m(7).
                q1.w_2.a((d2.i_2) this.host, (j2.j_2) this.source, (Function2) this.key, (q1.i_2) this.extra, composer, t1.f_2.m(7));
                return unit;
        }
    }

    /**
     * General constructor for kinds 0 and 1; extra must be a Function0 for kind 0 and a String
     * path for kind 1, as the casts in invoke require.
     */
    public ImageSaveTask(Fragment fragment, Uri uri, String prefKey, Object extra, int kind) {
        this.kind = kind;
        this.host = fragment;
        this.source = uri;
        this.key = prefKey;
        this.extra = extra;
    }
}
