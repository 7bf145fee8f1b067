// Stand-in for Firestore's pipeline evaluation: the context an expression is evaluated in.
package com.google.firebase.firestore.pipeline.evaluation

class EvaluationContext
