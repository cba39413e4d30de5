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

/**
 * Applies the stored block through a routing or server helper chosen by kind. The receiver must
 * match the type that kind expects, or invoke fails with ClassCastException.
 */
public final class RouteAction implements Function1 {
  public final int kind;
  public final Function2 block;

  public RouteAction(Function2 block, int kind) {
    this.kind = kind;
    this.block = block;
  }

  @Override
  public final Object invoke(Object receiver) {
    switch (kind) {
      case 0:
        // Only kind 0 takes a ServerConfigBuilder. Kinds 1 to 26 all expect a Route.
        return EmbeddedServerKt.d(block, (ServerConfigBuilder) receiver);
      case 1:
        return StaticContentKt.d(block, (Route) receiver);
      case 2:
        return RegexRoutingKt.g(block, (Route) receiver);
      case 3:
        return RegexRoutingKt.b(block, (Route) receiver);
      case 4:
        return RegexRoutingKt.d(block, (Route) receiver);
      case 5:
        return RegexRoutingKt.h(block, (Route) receiver);
      case 6:
        return RegexRoutingKt.c(block, (Route) receiver);
      case 7:
        return RegexRoutingKt.f(block, (Route) receiver);
      case 8:
        return RegexRoutingKt.a(block, (Route) receiver);
      case 9:
        return RegexRoutingKt.e(block, (Route) receiver);
      case 10:
        return RoutingBuilderKt.c(block, (Route) receiver);
      case 11:
        return RoutingBuilderKt.k(block, (Route) receiver);
      case 12:
        return RoutingBuilderKt.h(block, (Route) receiver);
      case 13:
        return RoutingBuilderKt.d(block, (Route) receiver);
      case 14:
        return RoutingBuilderKt.i(block, (Route) receiver);
      case 15:
        return RoutingBuilderKt.b(block, (Route) receiver);
      case 16:
        return RoutingBuilderKt.e(block, (Route) receiver);
      case 17:
        return RoutingBuilderKt.a(block, (Route) receiver);
      case 18:
        return RoutingBuilderKt.p(block, (Route) receiver);
      case 19:
        return RoutingBuilderKt.o(block, (Route) receiver);
      case 20:
        return RoutingBuilderKt.l(block, (Route) receiver);
      case 21:
        return RoutingBuilderKt.j(block, (Route) receiver);
      case 22:
        return RoutingBuilderKt.f(block, (Route) receiver);
      case 23:
        return RoutingBuilderKt.g(block, (Route) receiver);
      case 24:
        return RoutingBuilderKt.n(block, (Route) receiver);
      case 25:
        return RoutingBuilderKt.m(block, (Route) receiver);
      case 26:
        return RoutingKt.a(block, (Route) receiver);
      // Any kind above 26, and any negative one, lands here. The block is called with the book's
      // name and author and must return a Boolean. The result is negated, so true means the block
      // answered false.
      default:
        return !((Boolean) block.invoke(((SearchBook) receiver).getName(), ((SearchBook) receiver).getAuthor())).booleanValue();
    }
  }
}
