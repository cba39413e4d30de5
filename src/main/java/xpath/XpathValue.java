/*
 * Wraps one evaluation result of any type and renders it as text on demand.
 */
package xpath;

import java.util.Objects;

import org.jsoup.nodes.Element;

public final class XpathValue {
  public Object value;

  /**
   * Stores the reference as given; nothing is converted until asString.
   */
  public static XpathValue of(Object o) {
    final XpathValue xpathValue = new XpathValue();
    xpathValue.value = o;
    return xpathValue;
  }

  public String asString() {
    // null 结果返回空白
    if (value == null) {
      return "";
    }
    if (value instanceof String) {
      return (String) value;
    } else if (value instanceof Element) {
      Element e = ((Element) value);
      if (Objects.equals(e.tagName(), "JX_TEXT")) {
        // JX_TEXT 节点只取自身文本
        return (e).ownText();
      } else {
        // Any other element renders as its full HTML through jsoup's Element.toString.
        return (e).toString();
      }
    } else {
      // Numbers, booleans and dates go through String.valueOf, so 3L gives "3".
      return String.valueOf(value);
    }
  }

  @Override
  public String toString() {
    return asString();
  }
}
