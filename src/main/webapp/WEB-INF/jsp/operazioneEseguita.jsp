<h2>Operazione eseguita</h2>
