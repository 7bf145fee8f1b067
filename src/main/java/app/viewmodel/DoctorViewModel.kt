package app.viewmodel

/**
 * The view model FeatureServiceProvider builds as id 6 and the doctor's job files (sendRequest,
 * linkRequest, revokeAccessJob, submitFeedbackJob) take: PatientListViewModel, built from the same
 * repositories.
 */
typealias DoctorViewModel = PatientListViewModel
