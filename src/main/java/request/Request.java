package request;

/** A request whose result a {@link factory.Factory} hands to a handler. */
public interface Request {
}
