// Stand-in for kotlin-reflect's CapturedType under its renamed name captured.OldCapturedType (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package captured;

import typemarkers.CapturedTypeMark;

public interface OldCapturedType extends CapturedTypeMark {
}
