/*
 * Carries no fields, so a password-recovery call yields only an emission or an error, not data.
 */
package de.dalvezo.adevital.api.models;

public class PasswordRecoveryResponse {
}
