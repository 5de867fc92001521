/*
 * Declares an abstract type that extends class x0_2 and implements interface b0_2.
 */
package app.mainthread

import fc.b0_2
import fc.x0_2

abstract class MainDispatcher : b0_2,x0_2()
