package datastore

// Applies the transform and freezes the snapshot it returns.
internal suspend fun transformLambda(
    transform: suspend (PreferencesSnapshot) -> PreferencesSnapshot,
    state: PreferencesSnapshot
): PreferencesSnapshot {
    val newSnapshot = transform(state)
    // Frozen only after the transform returns; if it throws, no snapshot is marked frozen.
    newSnapshot.frozen.set(true)
    return newSnapshot
}
