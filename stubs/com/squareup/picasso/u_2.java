package com.squareup.picasso;

/** Stand-in for a type of unidentified origin (served by no registry here) that the shipped build's R8 merged into app.heartbeat.AppServices (a minified name in the Picasso package that Picasso 2.8 does not have). AppServices implements it; it has no members. */
public interface u_2 {
}
