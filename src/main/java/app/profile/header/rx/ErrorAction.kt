/*
 * Error handler for the profile load; its behaviour is inherited unchanged from ErrorLogger.
 */
package app.profile.header.rx

import app.rx.ErrorLogger

class ErrorAction : ErrorLogger()
