package unnamed

/**
 * The server repository under the name the play and main view models use; it is NetRepository.
 */
typealias PlayRepository = NetRepository
