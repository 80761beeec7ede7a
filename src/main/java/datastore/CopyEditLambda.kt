package datastore

// Runs the transform on a mutable copy of the state and returns that copy.
internal suspend fun copyEditLambda(
    transform: suspend (PreferencesSnapshot) -> Unit,
    state: PreferencesSnapshot
): PreferencesSnapshot {
    // The map copy is created unfrozen, so the transform's edits never reach the original state's
    // map.
    val copy = PreferencesSnapshot(state.preferences.toMutableMap(), false)
    transform(copy)
    return copy
}
