// Stand-in: Kotlin's exhaustive-when error under its renamed name; hands on to Kotlin's.
package errors;

import kotlin.NoWhenBranchMatchedException;

public final class NoWhenBranchException extends NoWhenBranchMatchedException {
}
