/*
 * Stand-in for Coil's ImageRequest: the request an image result answers (only the type is used).
 */
package coil.request;

public class ImageRequest {
}
