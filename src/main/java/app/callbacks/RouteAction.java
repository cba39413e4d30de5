/*
 * Wraps a two-argument block as a one-argument callback whose branch is fixed by kind. Kinds 0 to
 * 26 ignore both the receiver and the block, and return what served.InJar.lambda yields for a
 * named entry. Any other kind treats the receiver as a SearchBook and returns the negation of the
 * block applied to its name and author.
 */
package app.callbacks;

import io.ktor.server.application.ServerConfigBuilder;
import io.ktor.server.engine.EmbeddedServerKt;
import io.ktor.server.http.content.StaticContentKt;
import io.ktor.server.routing.RegexRoutingKt;
import io.ktor.server.routing.Route;
import io.ktor.server.routing.RoutingBuilderKt;
import io.ktor.server.sse.RoutingKt;
import io.legado.app.data.entities.SearchBook;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteAction implements Function1 {
  /**
   * Values 0 to 26 pick a named lambda; every other value runs the SearchBook branch.
   */
  public final int kind;
  /**
   * Only the SearchBook branch uses this block, which must return a Boolean or the cast there
   * fails.
   */
  public final Function2 block;

  public RouteAction(Function2 block, int kind) {
    this.kind = kind;
    this.block = block;
  }

  @Override
  public final Object invoke(Object receiver) {
    switch (kind) {
      case 0:
        return served.InJar.lambda("EmbeddedServerKt.d");
      case 1:
        return served.InJar.lambda("StaticContentKt.d");
      case 2:
        return served.InJar.lambda("RegexRoutingKt.g");
      case 3:
        return served.InJar.lambda("RegexRoutingKt.b");
      case 4:
        return served.InJar.lambda("RegexRoutingKt.d");
      case 5:
        return served.InJar.lambda("RegexRoutingKt.h");
      case 6:
        return served.InJar.lambda("RegexRoutingKt.c");
      case 7:
        return served.InJar.lambda("RegexRoutingKt.f");
      case 8:
        return served.InJar.lambda("RegexRoutingKt.a");
      case 9:
        return served.InJar.lambda("RegexRoutingKt.e");
      case 10:
        return served.InJar.lambda("RoutingBuilderKt.c");
      case 11:
        return served.InJar.lambda("RoutingBuilderKt.k");
      case 12:
        return served.InJar.lambda("RoutingBuilderKt.h");
      case 13:
        return served.InJar.lambda("RoutingBuilderKt.d");
      case 14:
        return served.InJar.lambda("RoutingBuilderKt.i");
      case 15:
        return served.InJar.lambda("RoutingBuilderKt.b");
      case 16:
        return served.InJar.lambda("RoutingBuilderKt.e");
      case 17:
        return served.InJar.lambda("RoutingBuilderKt.a");
      case 18:
        return served.InJar.lambda("RoutingBuilderKt.p");
      case 19:
        return served.InJar.lambda("RoutingBuilderKt.o");
      case 20:
        return served.InJar.lambda("RoutingBuilderKt.l");
      case 21:
        return served.InJar.lambda("RoutingBuilderKt.j");
      case 22:
        return served.InJar.lambda("RoutingBuilderKt.f");
      case 23:
        return served.InJar.lambda("RoutingBuilderKt.g");
      case 24:
        return served.InJar.lambda("RoutingBuilderKt.n");
      case 25:
        return served.InJar.lambda("RoutingBuilderKt.m");
      case 26:
        return served.InJar.lambda("RoutingKt.a");
      default:
        // For example, a block returning true for a book's name and author makes this return
        // false. A receiver that is not a SearchBook fails with ClassCastException, and a null
        // result from the block throws NullPointerException when unboxed.
        return !((Boolean) block.invoke(((SearchBook) receiver).getName(), ((SearchBook) receiver).getAuthor())).booleanValue();
    }
  }
}
