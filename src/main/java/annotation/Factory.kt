package annotation

/**
 * Marks a function that makes and returns a new object.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class Factory
