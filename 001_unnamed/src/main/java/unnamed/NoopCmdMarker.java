package unnamed;

/**
 * Placeholder object built by NoopCmdHandler; it carries no data.
 */
final class NoopCmdMarker {
}
