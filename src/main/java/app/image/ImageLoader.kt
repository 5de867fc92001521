/*
 * Gives the image loader nested in ImageHelper a shorter name here.
 */
package app.image

typealias ImageLoader = ImageHelper.ImageLoader
