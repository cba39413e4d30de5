// Stand-in for kotlin-reflect's (ClassId) -> SourceElement function of ProtoBasedClassDataFinder under its renamed name classdata.SourceProvider.
package classdata;

import kotlin.jvm.functions.Function1;

import names.ClassId;
import resolve.SourceElement;

public interface SourceProvider extends Function1<ClassId, SourceElement> {
}
